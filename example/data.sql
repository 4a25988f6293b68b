-- Example data for the start's database (see README). Load it once, after the first start.
-- the tables, in case the start has not created them yet
RUNSCRIPT FROM 'src/main/resources/schema.sql';
-- company acme: alice (catalog admin, activity logged), bob (viewer); company austin: root (austin user)
INSERT INTO company(id, code, name, austin) VALUES (1, 'acme', 'Acme Apparel', FALSE), (2, 'austin', 'Austin', TRUE);
INSERT INTO role(id, name) VALUES (1, 'Catalog Admin'), (2, 'Viewer');
INSERT INTO usr(id, company_id, username, password, first_name, last_name, log_flag, role_id) VALUES
    (5, 1, 'alice', 'alice1', 'Alice', 'Martin', 1, 1),
    (7, 1, 'bob', 'bob1', 'Bob', 'Lee', 0, 2),
    (9, 2, 'root', 'root1', 'Rita', 'Root', 0, 1);
INSERT INTO role_access(role_id, action, object_group_id) VALUES
    (1, 'PAGE_OBJ_HOMEPAGE__view', NULL), (1, 'PAGE_OBJ_DOCSTORE_VIEW_CONTENT__view', NULL),
    (1, 'PAGE_OBJ_ITEM_CATEGORIES_TAB__view', NULL), (1, 'DocStore__view_files', NULL),
    (1, 'Catalog__recategorize_items', NULL), (1, 'Catalog__modify_items', NULL),
    (2, 'DocStore__view_files', 1);
INSERT INTO user_setting(user_id, name, instance, setting_value) VALUES
    (5, 'LOCALE', 'DEFAULT_INSTANCE', 'en_US'), (5, 'NEW_HOMEPAGE_QUICK_LINKS', 'DEFAULT_INSTANCE', 'true'),
    (5, 'NEW_HOMEPAGE_WELCOME_NOTE', 'DEFAULT_INSTANCE', 'false'), (9, 'LOCALE', 'DEFAULT_INSTANCE', 'ar_SA');

-- document store of acme
INSERT INTO feed(id, company_id, type) VALUES (1, 1, 'BINARY');
INSERT INTO docstore_doc(id, company_id, path, object_group_id, content) VALUES
    (1, 1, '/reports/notes.txt', 0, STRINGTOUTF8('Grüße aus Köln: café, crème brûlée')),
    (2, 1, '/reports/catalog.pdf', 0, X'255044462d312e340a25e2e3cfd30a'),
    (3, 1, '/reports/images.zip', 0, X'504b0506000000000000000000000000000000000000'),
    (4, 1, '/reports/prices.xls', 0, X'd0cf11e0a1b11ae1'),
    (5, 1, '/feeds/export.dat', 0, X'00010203'),
    (6, 1, '/reports/for_bob.txt', 1, STRINGTOUTF8('Only for users 3 and 7.')),
    (7, 1, '/reports/plain.txt', 2, STRINGTOUTF8('No content type stored.'));
INSERT INTO docstore_attr(doc_id, name, attr_value) VALUES
    (1, 'CONTENT_TYPE', 'text/plain'), (1, 'CHARSET', 'UTF-8'), (5, 'FEED_ID', '1'),
    (6, 'CONTENT_TYPE', 'text/plain'), (6, 'DOCUMENT_PERMISSION', '3|7');

-- catalog of acme: two hierarchies, one item mapped to a category of each
INSERT INTO category_tree(id, company_id, name) VALUES (10, 1, 'Apparel Hierarchy'), (11, 1, 'Brands');
INSERT INTO catalog(id, company_id, name, primary_tree_id) VALUES (20, 1, 'Master Catalog', 10);
INSERT INTO catalog_tree(catalog_id, tree_id) VALUES (20, 10), (20, 11);
INSERT INTO category(id, tree_id, parent_id, name) VALUES
    (100, 10, NULL, 'Apparel'), (101, 10, 100, 'Men'), (110, 11, NULL, 'Acme Brand');
INSERT INTO item(id, catalog_id) VALUES (200, 20), (201, 20);
INSERT INTO item_category(item_id, category_id) VALUES (200, 101), (200, 110), (201, 101);

-- workflow and collaboration areas of acme
INSERT INTO workflow(id, name) VALUES (30, 'Product Approval');
INSERT INTO workflow_step(workflow_id, name, add_entries, reserve_entries, recategorize) VALUES
    (30, 'Enrich', TRUE, TRUE, TRUE), (30, 'Review', FALSE, FALSE, FALSE), (30, 'FIXIT', FALSE, FALSE, TRUE);
INSERT INTO collab_area(id, company_id, name, workflow_id, src_type, src_id) VALUES
    (40, 1, 'New Products', 30, 'CATALOG', 20), (41, 1, 'Brand Changes', 30, 'CATTREE', 11);
INSERT INTO collab_area_admin(area_id, performer) VALUES (40, 'Catalog Admin'), (41, 'bob');
INSERT INTO collab_reservation(area_id, step_name, item_id, user_id) VALUES (40, 'Enrich', 200, 5);
